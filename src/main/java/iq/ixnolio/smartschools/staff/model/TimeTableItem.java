/*
 * Plain model for one timetable slot: day, order number, class name, course and tpyId.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

public class TimeTableItem extends BaseModel {

    public int day;
    public String classname, course;
    public int orderno;
    public long tpyId;
}
