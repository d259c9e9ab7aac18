/*
 * Handles sign-in to a school over the network and stores what the server returns. Both public
 * methods build a network-only NetworkBoundResource and return its LiveData, so callers observe
 * results as they arrive rather than receiving a value. getLoginUrl fetches a school's login
 * details and stores nothing. login first repeats that lookup to learn the school's domain, then
 * sends the code to that domain. On success, save() writes the school, its ratings and mark
 * strings, the person, menu items, Spy, Tpy and Dpy records and an account history row.
 */
package iq.ixnolio.smartschools.repo;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import iq.ixnolio.smartschools.SchoolsApp;
import iq.ixnolio.smartschools.customs.utils.NetworkUtils;
import iq.ixnolio.smartschools.driver.model.Dpy;
import iq.ixnolio.smartschools.extra.AppExecutors;
import iq.ixnolio.smartschools.extra.Texts;
import iq.ixnolio.smartschools.model.AccountHistory;
import iq.ixnolio.smartschools.model.BaseModel;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.School;
import iq.ixnolio.smartschools.model.SchoolMarkString;
import iq.ixnolio.smartschools.model.SchoolRating;
import iq.ixnolio.smartschools.model.School_Table;
import iq.ixnolio.smartschools.model.Spy;
import iq.ixnolio.smartschools.model.Tpy;
import iq.ixnolio.smartschools.response.LoginResponse;
import iq.ixnolio.smartschools.response.LoginUrlResponse;
import iq.ixnolio.smartschools.response.StateFulResponse;
import iq.ixnolio.smartschools.source.LoginAppRemote;
import iq.ixnolio.smartschools.source.NetworkBoundResource;
import iq.ixnolio.smartschools.student.service.BirthDayWorker;
import iq.ixnolio.smartschools.utils.CrashUtils;

import java.util.Calendar;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginRepository {
    /**
     * The remote serves both the URL lookup and the login call; appExecutors is handed to each
     * NetworkBoundResource, and schoolsApp is the context for connectivity checks and worker
     * scheduling.
     */
    private final LoginAppRemote appRemote;
    private final AppExecutors appExecutors;
    private final SchoolsApp schoolsApp;

    @Inject
    public LoginRepository(LoginAppRemote appRemote, AppExecutors appExecutors, SchoolsApp schoolsApp) {
        this.appRemote = appRemote;
        this.appExecutors = appExecutors;
        this.schoolsApp = schoolsApp;
    }

    public LiveData<StateFulResponse<LoginUrlResponse>> getLoginUrl(String scId) {
        NetworkBoundResource<LoginUrlResponse, LoginUrlResponse> resource =
                new NetworkBoundResource<LoginUrlResponse, LoginUrlResponse>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
                    @Override
                    protected void makeCall(Callback<LoginUrlResponse> callback) {
                        // The Retrofit call runs asynchronously and reports to the resource's
                        // callback, which fills the LiveData.
                        appRemote.getLoginUrl(scId).enqueue(callback);
                    }

                    @Override
                    protected boolean isNetworkConnected() {
                        return NetworkUtils.isConnected(schoolsApp);
                    }

                    // Left empty, so the login URL response is only passed to observers and is
                    // never written to the database.
                    @Override
                    protected void save(DatabaseWrapper wrapper, LoginUrlResponse data) {
                    }
                };
        // Registers a handler that returns false for every exception; NetworkBoundResource decides
        // what that return value means.
        resource.setOnException((e, data) -> false);
        return resource.getResult();
    }

    public LiveData<StateFulResponse<LoginResponse>> login(String scId, String code) {
        NetworkBoundResource<LoginResponse, LoginResponse> resource =
                new NetworkBoundResource<LoginResponse, LoginResponse>(appExecutors, NetworkBoundResource.RequestType.NETWORK_ONLY) {
                    @Override
                    protected void makeCall(Callback<LoginResponse> callback) {
                        // Login chains two requests, because this lookup supplies the domain that
                        // the login request needs. The lookup is handled by its own anonymous
                        // Callback, and the outer callback is kept for the second request.
                        appRemote.getLoginUrl(scId).enqueue(new Callback<LoginUrlResponse>() {
                            @Override
                            public void onResponse(Call<LoginUrlResponse> call, Response<LoginUrlResponse> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    LoginUrlResponse loginUrlResponse = response.body();
                                    // Only status code 1 goes on. The login URL is the returned
                                    // domain plus "/api3/login", and passing the outer callback
                                    // lets the resource treat the reply as its normal
                                    // LoginResponse result.
                                    if (loginUrlResponse.getStatus().getStatusCode() == 1)
                                        appRemote.login(response.body().getDomain() + "/api3/login", scId, code).enqueue(callback);
                                    else {
                                        // Any other status skips the login request and publishes
                                        // an error. Its LoginResponse carries the lookup's status
                                        // and a VersionStatus of code 1 and "OK", plus a fixed
                                        // message for the user.
                                        StateFulResponse<LoginResponse> response1 = StateFulResponse.error(
                                                new LoginResponse(loginUrlResponse.getStatus(),
                                                        new LoginResponse.VersionStatus(1, "OK", ""))
                                                , "الكود المدخل خاطئ");
                                        setValue(response1);
                                    }
                                } else {
                                    // An unsuccessful HTTP reply or an empty body becomes a
                                    // RESPONSE_FAILED error, tagged with the request's "Status"
                                    // header as its response code.
                                    StateFulResponse<LoginResponse> response1 = StateFulResponse.<LoginResponse>error(null, Texts.RESPONSE_FAILED)
                                            .setResponseCode(call.request().header("Status"));
                                    setValue(response1);
                                }
                            }

                            @Override
                            public void onFailure(Call<LoginUrlResponse> call, Throwable t) {
                                t.printStackTrace();
                                // failed() is called before the error value is set, whatever the
                                // failure type.
                                failed();
                                // JSON parsing errors and IllegalStateException are reported as
                                // RESPONSE_FAILED; every other throwable, such as a network I/O
                                // error, is reported as NO_CONNECTION.
                                if (t instanceof MalformedJsonException || t instanceof JsonParseException || t instanceof IllegalStateException) {
                                    StateFulResponse<LoginResponse> response1 =
                                            StateFulResponse.<LoginResponse>error(null, Texts.RESPONSE_FAILED)
                                                    .setResponseCode(call.request().header("Status"));
                                    setValue(response1);
                                } else {
                                    StateFulResponse<LoginResponse> response1 = StateFulResponse.<LoginResponse>error(null, Texts.NO_CONNECTION)
                                            .setResponseCode(call.request().header("Status"));
                                    setValue(response1);
                                }
                            }
                        });
                    }

                    @Override
                    protected void save(DatabaseWrapper wrapper, LoginResponse data) {
                        // Nothing is written unless the response is complete. A null school, menu
                        // list, person or token, a person id of 0 or a null person code ends
                        // save() before any row is touched; for example, a reply with a token but
                        // person id 0 stores nothing.
                        if (data.getSchool() == null || data.getMenuItems() == null || data.getPerson() == null)
                            return;
                        if (data.getPerson().getId() == 0 || data.getPerson().getCode() == null)
                            return;
                        if (data.getToken() == null)
                            return;

                        // insert school into DB
                        School school = data.getSchool();
                        // An existing school row is updated only in its app state, domain, fee
                        // currency, name and logo columns, so its other stored columns keep their
                        // values; a new school is saved whole.
                        if (school.exists(wrapper))
                            SQLite.update(School.class)
                                    .set(School_Table.AppState.eq(school.getAppState()),
                                            School_Table.domain.eq(school.getDomain()),
                                            School_Table.feesCurrency.eq(school.getFeesCurrency()),
                                            School_Table.schoolName.eq(school.getSchoolName()),
                                            School_Table.logo.eq(school.getLogo()))
                                    .where(School_Table.scId.eq(scId))
                                    .execute(wrapper);
                        else
                            school.save(wrapper);

                        // insert school Ratings into DB
                        SQLite.delete()
                                .from(SchoolRating.class)
                                .where(BaseModel.scIdOp.eq(scId))
                                .execute(wrapper);
                        // All ratings for this scId were deleted just above, so this loop replaces
                        // the old set instead of merging with it; a null list leaves the school
                        // with no ratings.
                        if (school.getRatings() != null) {
                            for (SchoolRating rating : school.getRatings()) {
                                // Each rating is stamped with the login's scId before saving, so
                                // the delete above matches it on the next login.
                                rating.scId = scId;
                                rating.save(wrapper);
                            }
                        }

                        // insert school mark strings into DB
                        SQLite.delete()
                                .from(SchoolMarkString.class)
                                .where(BaseModel.scIdOp.eq(scId))
                                .execute(wrapper);
                        // Mark strings get the same delete-then-insert replacement as the ratings.
                        if (school.getMarkStrings() != null) {
                            for (SchoolMarkString string : school.getMarkStrings()) {
                                string.scId = scId;
                                string.save(wrapper);
                            }
                        }

                        // insert Person for this school
                        Person person = data.getPerson();
                        // The person is tied to this school and given this response's token before
                        // saving.
                        person.setScId(scId);
                        person.setToken(data.getToken());
                        person.save(wrapper);

                        // insert menu items
                        for (MenuItem item : data.getMenuItems()) {
                            // Unlike ratings, menu items are not deleted first; each one is saved
                            // with this scId.
                            item.setScId(scId);
                            item.save(wrapper);
                        }

                        // insert spys, tpys and dpys
                        if (data.getSpys() != null) {
                            // Each Spy and the academic class object it holds receive the scId,
                            // and the Spy is linked to the saved person before it is stored.
                            for (Spy spy : data.getSpys()) {
                                spy.setScId(scId);
                                spy.getStAcaClass().setScId(scId);
                                spy.setPerson(person);
                                spy.save(wrapper);
                            }
                            // a student's birthday greeting is scheduled once the student is stored
                            if (!data.getSpys().isEmpty())
                                addBirthdayCongratulationsWorker(scId, person, wrapper);
                        }
                        // Tpy and Dpy lists get the same scId and person link, and a null list is
                        // skipped.
                        if (data.getTpys() != null) {
                            for (Tpy tpy : data.getTpys()) {
                                tpy.setScId(scId);
                                tpy.setPerson(person);
                                tpy.save(wrapper);
                            }
                        }
                        if (data.getDpys() != null) {
                            for (Dpy dpy : data.getDpys()) {
                                dpy.setScId(scId);
                                dpy.setPerson(person);
                                dpy.save(wrapper);
                            }
                        }

                        // save account data as history in database
                        AccountHistory accountHistory = new AccountHistory();
                        // The history row records this login. Ids come from the first element of
                        // each list, or 0 when the list is null or empty, and the year id is taken
                        // from the first Spy.
                        accountHistory.setScId(person.scId);
                        accountHistory.setDomain(school.getDomain());
                        accountHistory.setSchoolName(school.getSchoolName());
                        accountHistory.setTpyId(data.getTpys() != null && !data.getTpys().isEmpty() ? data.getTpys().get(0).id : 0);
                        accountHistory.setDpyId(data.getDpys() != null && !data.getDpys().isEmpty() ? data.getDpys().get(0).id : 0);
                        accountHistory.setSpyId(data.getSpys() != null && !data.getSpys().isEmpty() ? data.getSpys().get(0).id : 0);
                        accountHistory.setYearId(data.getSpys() != null && !data.getSpys().isEmpty() ? data.getSpys().get(0).getYearId() : 0);
                        accountHistory.setPersonId(person.id);
                        accountHistory.setCode(person.getCode());
                        accountHistory.setImageUrl(person.getImageUrl());
                        accountHistory.setName(person.getName());
                        accountHistory.save();
                    }

                    @Override
                    protected boolean isNetworkConnected() {
                        return NetworkUtils.isConnected(schoolsApp);
                    }
                };
        resource.setOnException((e, data) -> false);
        return resource.getResult();
    }

    /**
     * Schedules a birthday greeting through BirthDayWorker unless the person was already
     * congratulated this year: if getCongratulatedYear() equals Calendar's current YEAR, the
     * method returns at once. Any exception from scheduling is printed and passed to CrashUtils
     * instead of being thrown, so the rest of save() continues.
     */
    private void addBirthdayCongratulationsWorker(String scId, Person person, DatabaseWrapper wrapper) {
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        if (person.getCongratulatedYear() == currentYear)
            return;
        try {
            BirthDayWorker.Companion.schedule(schoolsApp, scId, person);
        } catch (Exception e) {
            e.printStackTrace();
            CrashUtils.logCrash(e);
        }
    }
}
