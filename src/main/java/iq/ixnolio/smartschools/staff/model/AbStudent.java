/*
 * Student row whose abClassId links it to the AbClass with that id.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

public class AbStudent extends BaseModel {

    public String fullName;

    public long abClassId;

}
