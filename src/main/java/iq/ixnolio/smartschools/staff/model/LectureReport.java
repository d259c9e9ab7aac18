/*
 * Holds one report as plain mutable fields reached through getters and setters: three lists of
 * LectureReportStudent, an int views count and an ArrayList of LectureSpyResult, with no checks on
 * any of them.
 */
package iq.ixnolio.smartschools.staff.model;

import iq.ixnolio.smartschools.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class LectureReport extends BaseModel {


    private List<LectureReportStudent> all;
    private List<LectureReportStudent> opened;
    private List<LectureReportStudent> finished;
    private int views;


    private ArrayList<LectureSpyResult> spys;

    public List<LectureReportStudent> getAll() {
        return all;
    }

    /**
     * Setters keep the passed list itself rather than a copy, so later changes to it show through
     * the getter, and null is stored as given.
     */
    public void setAll(List<LectureReportStudent> all) {
        this.all = all;
    }

    public List<LectureReportStudent> getOpened() {
        return opened;
    }

    public void setOpened(List<LectureReportStudent> opened) {
        this.opened = opened;
    }

    public List<LectureReportStudent> getFinished() {
        return finished;
    }

    public void setFinished(List<LectureReportStudent> finished) {
        this.finished = finished;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public ArrayList<LectureSpyResult> getSpys() {
        return spys;
    }

    public void setSpys(ArrayList<LectureSpyResult> spys) {
        this.spys = spys;
    }
}
