/*
 * Holds one contact as read from JSON through Gson field names, saved through DBFlow as a row of
 * Contact_Table, and passed between Android components as a Parcelable. equals and hashCode depend
 * only on personId, while the table identifies a row by personId, ownerPersonId and yearId
 * together. The parcel carries personId, ownerPersonId, name, image, className, canMessage and
 * yearId; scId, unread_no and has_messaged are not written to the parcel and come back at their
 * defaults after unparceling.
 */
package iq.ixnolio.smartschools.student.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.structure.BaseModel;

import iq.ixnolio.smartschools.extra.BooleanTypeDeserializer;

public class Contact extends BaseModel implements Parcelable{

	@SerializedName("personid")
	private long personId;
	@SerializedName("aliasname")
	private String name;
	@SerializedName("image")
	private String image;
	/**
	 * can_message is converted by BooleanTypeDeserializer instead of Gson's default boolean
	 * handling.
	 */
	@JsonAdapter(BooleanTypeDeserializer.class)
	@SerializedName("can_message")
	private boolean canMessage;
	@SerializedName("classname")
	private String className;
	private long ownerPersonId;
	private int yearId;
	/**
	 * Both counters are public and are not columns in Contact_Table or part of the parcel.
	 */
	public int unread_no=0;
    public int has_messaged = 0;

	private String scId;

    public Contact() {
    }

	/**
	 * Leaves className and scId null and unread_no at 0.
	 */
	public Contact(long personId, int yearId, String name, String image, long ownerPersonId, boolean canMessage) {
		this.yearId = yearId;
		this.personId = personId;
		this.name = name;
		this.image = image;
		this.ownerPersonId = ownerPersonId;
		this.canMessage = canMessage;
	}
	
	/**
	 * Reads in exactly the order writeToParcel writes: two longs, three strings, one boolean, then
	 * an int; each array length here must equal the length written or the read fails.
	 */
	public Contact(Parcel parcel) {
		long[] longs =new long[2];
		parcel.readLongArray(longs);
		String[] Strs=new String[3];
		parcel.readStringArray(Strs);
		boolean[] booleans=new boolean[1];
		parcel.readBooleanArray(booleans);
		
		personId=longs[0];
		ownerPersonId=longs[1];
		name=Strs[0];
		image=Strs[1];
		className=Strs[2];
		canMessage=booleans[0];
		yearId=parcel.readInt();
	}

    public Contact(long personId, int yearId,String name, String image, long ownerPersonId, boolean canMessage,String className,int unread_no) {
        this.yearId=yearId;
        this.personId = personId;
        this.name = name;
        this.image = image;
        this.ownerPersonId = ownerPersonId;
        this.canMessage = canMessage;
        this.className = className;
        this.unread_no=unread_no;
    }

	public long getPersonId()
    {
        return personId;
    }
    public String getName()
    {
        return name;
    }
	public String getImage()
    {
        return image;
    }
	public long getOwnerPersonId()
    {
        return ownerPersonId;
    }
	public void setOwnerPersonId(long ownerPersonId)
    {
        this.ownerPersonId = ownerPersonId;
    }
	public void setPersonId(long personId)
    {
        this.personId = personId;
    }
	public void setName(String name)
    {
        this.name = name;
    }
	public void setImage(String image)
    {
        this.image = image;
    }
	public boolean isCanMessage()
    {
        return canMessage;
    }
    public int getHas_messaged() {
        return has_messaged;
    }

    public void setHas_messaged(int has_messaged) {
        this.has_messaged = has_messaged;
    }

	public void setCanMessage(boolean canMessage)
    {
        this.canMessage = canMessage;
    }
	public int getYearId()
    {
        return yearId;
    }
	public void setYearId(int yearId)
    {
        this.yearId = yearId;
    }
    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
	@Override
	public boolean equals(Object obj) {
		// Another Contact counts as equal when personId matches, even if ownerPersonId or yearId
		// differ; any other object falls back to the inherited equals.
		if(obj instanceof Contact)
			return ((Contact) obj).personId==personId;
		return super.equals(obj);
	}

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    /**
     * XOR of the high and low 32 bits of personId; for example, personId 5 gives 5.
     */
    @Override
	public int hashCode() {
		// must match equals(), which compares only personId
		return (int) (personId ^ (personId >>> 32));
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here fixes the read order in the Contact(Parcel) constructor; the two
		// must be changed together.
		long[] longs =new long[2];
		longs[0]=personId;
		longs[1]=ownerPersonId;
		dest.writeLongArray(longs);
		
		String[] Stris=new String[3];
		Stris[0]=name;
		Stris[1]=image;
		Stris[2]=className;
		dest.writeStringArray(Stris);
		dest.writeBooleanArray(new boolean[]{canMessage});
		dest.writeInt(yearId);
	}
	/**
	 * The Parcelable CREATOR that rebuilds each Contact through the parcel constructor.
	 */
	public static final Creator<Contact> CREATOR=new Creator<Contact>() {

		@Override
		public Contact[] newArray(int size) {
			return new Contact[size];
		}

		@Override
		public Contact createFromParcel(Parcel source) {
			return new Contact(source);
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {

		// With yearId 3, personId 42 and name "x", this returns "3-42-x".
		return yearId+"-"+personId+"-"+name;
	}
}
