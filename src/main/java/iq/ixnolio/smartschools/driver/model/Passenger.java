/*
 * Holds one passenger's identity, map position, order and two button flags as plain public fields.
 */
package iq.ixnolio.smartschools.driver.model;

public class Passenger {


    public int id;
    public String fullName;
    public  int type;
    public  String image;

    public double longitude;
    public double latitude;

    public int order;


    public boolean activeNearButton;
    public boolean activeArriveButton;


    public Passenger(){
        activeNearButton = true;
        activeArriveButton = true;
    }

    /**
     * Leaves activeNearButton and activeArriveButton at false, unlike the no-argument constructor.
     */
    public Passenger(String name, int id, int type, String image){
        this.fullName = name;
        this.id = id;
        this.type = type;
        this.image = image;
    }

}
