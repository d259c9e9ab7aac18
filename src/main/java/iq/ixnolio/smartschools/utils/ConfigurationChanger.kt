/*
 * Builds a configuration that forces the English locale and a night mode taken from the darkMode
 * flag of Settings[context]. wrapContext hands that configuration to a new context and leaves the
 * passed context unchanged. overrideLocale writes it into the existing Resources of the context,
 * and of the application context too. Both also replace the JVM default locale for the whole
 * process.
 */
package iq.ixnolio.smartschools.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object ConfigurationChanger {

    fun wrapContext(context: Context): Context {
        val newConfiguration = Configuration()

        val locale = Locale("en")
        // Locale.setDefault is process-wide, so every later locale-dependent formatter in the app
        // uses English, not only this context.
        Locale.setDefault(locale)

        newConfiguration.setLocale(locale)
        newConfiguration.uiMode = if(Settings[context].darkMode)
            Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        // createConfigurationContext returns a separate context, so the caller must use the
        // returned value for the settings to apply.
        val wrappedContext = context.createConfigurationContext(newConfiguration)
        return wrappedContext
    }

    fun overrideLocale(context: Context) {

        val newConfiguration = Configuration()

        val locale = Locale("en")
        Locale.setDefault(locale)

        newConfiguration.setLocale(locale)
        newConfiguration.uiMode = if(Settings[context].darkMode)
            Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO

        context.resources.updateConfiguration(newConfiguration, context.resources.displayMetrics)

        // The application context keeps its own Resources, so it is updated separately, and only
        // when it differs from the context already updated.
        if (context != context.applicationContext) {
            context.applicationContext.resources.updateConfiguration(
                newConfiguration,
                context.applicationContext.resources.displayMetrics
            )
        }

    }

}
