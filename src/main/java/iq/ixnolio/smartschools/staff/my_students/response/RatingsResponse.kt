/*
 * Gson model for one student's rating data: the general ratings, the behavior entries, and the
 * course ratings read from the JSON key course_ratings.
 */
package iq.ixnolio.smartschools.staff.my_students.response

import com.google.gson.annotations.SerializedName

import iq.ixnolio.smartschools.student.model.Behavior
import iq.ixnolio.smartschools.student.model.Rating

class RatingsResponse(
        val ratings: List<Rating>,
        val behaviors: List<Behavior>,
        @SerializedName("course_ratings")
        val courseRatings: List<Rating>
)
