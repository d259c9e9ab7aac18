/*
 * Reads identifiers from an Intent's extras and turns them into a Session, or returns null when
 * none can be found. It first picks a parent id and a numeric parent type from whichever of three
 * extras is present, then chooses one of three Session loaders depending on which of the person id
 * and parent id are zero. A null result can fall back to a history lookup when the intent asks for
 * it, and each failure path logs through CrashUtils before returning.
 */
package iq.ixnolio.smartschools.di.utils

import android.content.Context
import android.content.Intent

import iq.ixnolio.smartschools.customs.exception.NotFoundInBaseDatabaseException
import iq.ixnolio.smartschools.model.Session
import iq.ixnolio.smartschools.utils.CrashUtils

object SessionFactory {
    fun create(context:Context,intent:Intent):Session?{
        val id = intent.getStringExtra("scId")
        val personId = intent.getLongExtra("personId",0L)
        val personParentId:Long
        val personParentType:Int
        // The first matching key wins: an intent carrying both "spyId" and "dpyId" yields type 1
        // with the "spyId" value. With none of the three present, the parent id is 0 and the type
        // is 1.
        when{
            intent.hasExtra("spyId") -> {
                personParentId = intent.getLongExtra("spyId",0L)
                personParentType = 1
            }
            intent.hasExtra("tpyId") -> {
                personParentId = intent.getLongExtra("tpyId",0L)
                personParentType = 2
            }
            intent.hasExtra("dpyId") -> {
                personParentId = intent.getLongExtra("dpyId",0L)
                personParentType = 3
            }
            else -> {
                personParentId = 0L
                personParentType = 1
            }
        }

        // With both ids zero there is nothing to load by, so this returns early and skips the
        // history fallback.
        if (personId == 0L && personParentId == 0L){
            CrashUtils.logCrash(Exception("Intent personId and ppId = 0!!!!!!!"))
            return null
        }
        // Examples: personId 5 and no parent extra calls loadSessionOfIds(ctx, id, 5); personId 0
        // with tpyId 7 calls loadPpySessionOfIds(ctx, id, 7, 2); both nonzero calls the
        // four-argument overload.
        var session = when {
            personParentId == 0L -> Session.loadSessionOfIds(
                    context.applicationContext,
                    id,
                    personId
            )
            personId == 0L -> Session.loadPpySessionOfIds(
                    context.applicationContext,
                    id,
                    personParentId,
                    personParentType
            )
            else -> Session.loadSessionOfIds(
                    context.applicationContext,
                    id,
                    personId,
                    personParentId
            )
        }
        // A person already logged out (LogoutWorker's work) is rebuilt from their account history.
        if (session == null && intent.getBooleanExtra("getAccountFromHistory", false))
            session = Session.loadHistorySession(id, personId)
        // The fromNotification and type extras are only read here, to enrich the log; the null
        // session is still returned.
        if (session == null) {
            val fn = intent.getIntExtra("fromNotification", 0)
            val type = intent.getStringExtra("type")
            CrashUtils.logCrash(NotFoundInBaseDatabaseException("Session is null scId=" + id + " person=" + personId + " ppyId=" + personParentId + " fn:" + fn + " " + type))
        }
        return session
    }
}
