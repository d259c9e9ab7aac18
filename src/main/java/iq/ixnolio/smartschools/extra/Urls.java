/*
 * Base addresses for the backend; API adds the api3/ path onto SITE.
 */
package iq.ixnolio.smartschools.extra;

public class Urls {

    public static final String SITE = "https://portal.example/";
    public static final String API = SITE + "api3/";
}
