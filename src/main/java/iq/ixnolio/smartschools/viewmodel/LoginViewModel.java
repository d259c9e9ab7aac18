/*
 * Turns a login code typed by the user into a login request and exposes the outcome as LiveData of
 * StateFulResponse. A well-formed code is forwarded to LoginRepository. Any other code produces an
 * error right away, without a repository call.
 */
package iq.ixnolio.smartschools.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import iq.ixnolio.smartschools.extra.Texts;
import iq.ixnolio.smartschools.repo.LoginRepository;
import iq.ixnolio.smartschools.response.LoginResponse;
import iq.ixnolio.smartschools.response.StateFulResponse;

import javax.inject.Inject;

public class LoginViewModel extends ViewModel {
    private LoginRepository loginRepository;

    @Inject
    public LoginViewModel(LoginRepository loginRepository) {
        this.loginRepository = loginRepository;
    }

    public LiveData<StateFulResponse<LoginResponse>> login(String code) {
        MediatorLiveData<StateFulResponse<LoginResponse>> data =
                new MediatorLiveData<>();
        // code has the form "<first>-<second>"
        String[] parts = code.toLowerCase().trim().split("-");
        // For example, " Ab1-XY " becomes "ab1" and "xy" and passes this check. "abc" and "a-b-c"
        // fail it, and so does "x-", because split drops the trailing empty part and leaves one
        // element.
        if (parts.length == 2 && parts[0].length() > 0 && parts[1].length() > 0) {
            // Each repository result is copied into the returned mediator, so observers see every
            // state the repository emits.
            data.addSource(loginRepository.login(parts[0], parts[1]),
                    data::setValue);
        } else data.setValue(StateFulResponse.error(null,
                Texts.WRONG_CODE));
        return data;
    }
}
