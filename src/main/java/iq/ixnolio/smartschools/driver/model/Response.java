/*
 * Carries a numeric state and a message, which start as -1 and an empty string until assigned.
 */
package iq.ixnolio.smartschools.driver.model;

public class Response {

    public int state = -1;
    public String message = "";

}
