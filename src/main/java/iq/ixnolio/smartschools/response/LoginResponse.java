/*
 * Login result that Gson fills from the server's JSON by field name, except that menuItems reads
 * the "menu" key and versionStatus reads "version_status". It extends Response, so whatever status
 * the base class keeps sits next to the school, person, the Spy, Tpy and Dpy lists, the menu and
 * the token. Any key missing from the JSON leaves its field null. The setters let other code fill
 * in or replace parts after parsing.
 */
package iq.ixnolio.smartschools.response;

import com.google.gson.annotations.SerializedName;

import iq.ixnolio.smartschools.driver.model.Dpy;
import iq.ixnolio.smartschools.model.MenuItem;
import iq.ixnolio.smartschools.model.Person;
import iq.ixnolio.smartschools.model.School;
import iq.ixnolio.smartschools.model.Spy;
import iq.ixnolio.smartschools.model.Tpy;

import java.util.List;

public class LoginResponse extends Response {

    private School school;
    private Person person;
    private List<Spy> spys;
    private List<Tpy> tpys;
    private List<Dpy> dpys;
    @SerializedName("menu")
    private List<MenuItem> menuItems;
    @SerializedName("version_status")
    private VersionStatus versionStatus;
    private String token;

    public LoginResponse() {
        super();
    }

    /**
     * Builds a response without parsing: only the base status and the version status are set, and
     * every other field stays null until a setter is called.
     */
    public LoginResponse(ResponseStatus status,VersionStatus verStatus) {
        super(status);
        versionStatus = verStatus;
    }

    public Person getPerson() {
        return person;
    }

    public List<Spy> getSpys() {
        return spys;
    }

    public List<Tpy> getTpys() {
        return tpys;
    }

    public VersionStatus getVersionStatus() {
        return versionStatus;
    }

    public void setVersionStatus(VersionStatus versionStatus) {
        this.versionStatus = versionStatus;
    }

    public void setSchool(School school) {
        this.school = school;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public List<MenuItem> getMenuItems() {
        return menuItems;
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        this.menuItems = menuItems;
    }

    public void setSpys(List<Spy> spys) {
        this.spys = spys;
    }

    public void setTpys(List<Tpy> tpys) {
        this.tpys = tpys;
    }

    public void setDpys(List<Dpy> dpys) {
        this.dpys = dpys;
    }

    public List<Dpy> getDpys() {
        return dpys;
    }

    public School getSchool() {
        return school;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Server version check; statusCode comes from "status_code", and status and message map by
     * name.
     */
    public static class VersionStatus {
        public VersionStatus(int statusCode, String status, String message) {
            this.statusCode = statusCode;
            this.status = status;
            this.message = message;
        }

        @SerializedName("status_code")
        public int statusCode;
        public String status;
        public String message;
    }
}
