/*
 * Holds one fee payment as a date, an amount and spyId behind plain accessors; amount is a long
 * with no unit or sign check, so a zero or negative value passes through unchanged.
 */
package iq.ixnolio.smartschools.student.model;

import iq.ixnolio.smartschools.model.BaseModel;

/**
 * Row of `FeeTransaction` (columns as in FeeTransaction_Table; JSON keys are the field names).
 */
public class FeeTransaction extends BaseModel {
    private long date;
    private long amount;
    private long spyId;

    public FeeTransaction() {
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public long getSpyId() {
        return spyId;
    }

    public void setSpyId(long spyId) {
        this.spyId = spyId;
    }
}
