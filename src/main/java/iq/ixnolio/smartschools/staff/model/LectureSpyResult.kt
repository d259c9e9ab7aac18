/*
 * Models one lecture result from JSON and lets it and its nested answer types travel between
 * Android components as Parcelables. Gson maps the question_answers, blank_answers and iscorrect
 * keys through SerializedName, and the other properties keep their own names. Each type pairs a
 * reading constructor with writeToParcel, and its CREATOR companion calls that constructor, so the
 * read order must mirror the write order field by field.
 */
package iq.ixnolio.smartschools.staff.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import iq.ixnolio.smartschools.extra.BooleanTypeAdapter
import iq.ixnolio.smartschools.model.BaseModel
import java.util.UUID

class LectureSpyResult() : BaseModel(), Parcelable {

    var name: String = ""
    var classId: Long = 0
    var className: String = ""

    @SerializedName("question_answers")
    var questionAnswers: MutableList<LectureQuestionAnswer> = arrayListOf()

    @SerializedName("blank_answers")
    var blanksValues: MutableList<BlankItem> = arrayListOf()

    /**
     * Reads name, classId and className in the same order writeToParcel writes them; the !! throws
     * if a null string comes back.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()!!
        classId = parcel.readLong()
        className = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(classId)
        parcel.writeString(className)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because Android looks up that static field by
     * reflection when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<LectureSpyResult> {
        override fun createFromParcel(parcel: Parcel): LectureSpyResult {
            return LectureSpyResult(parcel)
        }

        override fun newArray(size: Int): Array<LectureSpyResult?> {
            return arrayOfNulls(size)
        }
    }


    class LectureQuestionAnswer() : Parcelable {
        var id: Long = 0
        var choiceId: Long = 0
        var answer: String = ""

        /**
         * The iscorrect key is parsed through BooleanTypeAdapter instead of Gson's built-in
         * boolean handling.
         */
        @JsonAdapter(BooleanTypeAdapter::class)
        @SerializedName("iscorrect")
        var isCorrect: Boolean = false
        var date: Long = 0

        /**
         * Read order must match writeToParcel: id, choiceId, answer, isCorrect, date.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readLong()
            choiceId = parcel.readLong()
            answer = parcel.readString()!!
            // writeToParcel stores 1 or 0, so any nonzero byte reads back as true.
            isCorrect = parcel.readByte() != 0.toByte()
            date = parcel.readLong()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeLong(choiceId)
            parcel.writeString(answer)
            parcel.writeByte(if (isCorrect) 1 else 0)
            parcel.writeLong(date)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LectureQuestionAnswer> {
            override fun createFromParcel(parcel: Parcel): LectureQuestionAnswer {
                return LectureQuestionAnswer(parcel)
            }

            override fun newArray(size: Int): Array<LectureQuestionAnswer?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * uuid may be null while correctUUID may not; as a data class, equals and hashCode compare all
     * four properties.
     */
    data class BlankItem(
        val id: Long,
        val content: String,
        val uuid: UUID?,
        @SerializedName("correct_uuid")
        val correctUUID: UUID
    ) : Parcelable {
        /**
         * A null uuid is written as a null string and read back as the UUID in the fallback
         * string, so after a round trip uuid is never null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            UUID.fromString(parcel.readString() ?: "00000000-0000-0000-0000-000000000000"),
            UUID.fromString(parcel.readString())
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(content)
            parcel.writeString(uuid?.toString())
            parcel.writeString(correctUUID.toString())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<BlankItem> {
            override fun createFromParcel(parcel: Parcel): BlankItem {
                return BlankItem(parcel)
            }

            override fun newArray(size: Int): Array<BlankItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
