/*
 * Keeps one cached Settings instance in the companion, loaded from the default SharedPreferences
 * and written back there. get loads it only on first use, while restoreSetting always rebuilds it
 * from storage. Callers change the cached object's fields, then call saveSetting or
 * saveLockSettings. Both save methods dereference the cache, so get or restoreSetting must run
 * first.
 */
package iq.ixnolio.smartschools.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

data class Settings(var notiSound:Boolean = true,var unReadNotiSound:Boolean = true,var drSound:Boolean = true,var msgSound:Boolean = true,var isLock:Boolean = false,var lockpass:String="",var darkMode:Boolean = false){

    companion object{

        /**
         * Null until get or restoreSetting fills it; after that, get hands out this same object.
         */
        private var setting:Settings? = null

        @JvmStatic
        operator fun get(context: Context):Settings{
            // After the first load, get ignores storage until restoreSetting runs again.
            if(setting==null){
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                // darkMode is stored as a string: a missing key reads as "0", meaning light, and
                // any value other than "0" means dark.
                setting = Settings(
                    sharedPref.getBoolean("notiSound",true),
                    sharedPref.getBoolean("unreadNotiSound",true),
                    sharedPref.getBoolean("drSound",true),
                    sharedPref.getBoolean("msgSound",true),
                    sharedPref.getBoolean("isLock",false),
                    sharedPref.getString("Lockpass","")!!,
                    sharedPref.getString("darkMode","0")!="0"
                )
            }
            return setting!!
        }

        @JvmStatic
        fun restoreSetting(context: Context?){
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            setting = Settings(
                sharedPref.getBoolean("notiSound",true),
                sharedPref.getBoolean("unreadNotiSound",true),
                sharedPref.getBoolean("drSound",true),
                sharedPref.getBoolean("msgSound",true),
                sharedPref.getBoolean("isLock",false),
                sharedPref.getString("Lockpass","")!!,
                // without a stored choice, follow the system theme
                if(sharedPref.getString("darkMode",null)==null) context?.isSystemInDarkTheme() == true
                else sharedPref.getString("darkMode","0")!="0"
            )
        }

        fun saveLockSettings(context: Context){
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sharedPref.edit()

            // Only the lock fields are written here, and saveSetting skips them, so each group
            // needs its own save call.
            editor.putBoolean("isLock", setting!!.isLock)
            editor.putString("Lockpass", setting!!.lockpass)

            editor.apply()
        }

        fun saveSetting(context: Context){
            val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sharedPref.edit()

            editor.putBoolean("notiSound", setting!!.notiSound)
            editor.putBoolean("unreadNotiSound", setting!!.unReadNotiSound)
            editor.putBoolean("msgSound", setting!!.msgSound)
            editor.putBoolean("drSound", setting!!.drSound)
            // Stored as "1" or "0" to match the string test used when loading.
            if (setting!!.darkMode) editor.putString("darkMode","1")
            else editor.putString("darkMode","0")

            // apply writes in the background without returning a result.
            editor.apply()
        }
    }
}
