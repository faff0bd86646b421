/*
 * Opens app-store pages through ACTION_VIEW intents, for either Google Play or the Samsung Galaxy
 * Store. getAppRatingUrlsByType builds a Triple of store package, in-store URI and fallback URI.
 * openInPlayStore tries that Triple; on failure it goes to openAppInStore, which in turn falls
 * back to openAppInWebStore, the last step, which only logs. The developer-page openers first
 * check that the store is installed and report problems with a Toast instead. Every intent passes
 * through addNewTaskAlwaysFlag so a non-Activity context can start it, and the object keeps no
 * mutable state.
 */
package com.welmero.instagrids.utils

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import com.welmero.instagrids.R
import java.util.Objects

object AppSender {
    /**
     * Store package names are used both to probe installation through PackageManager and as
     * explicit intent targets; each prefix gets a package name or developer id appended as is.
     */
    const val GOOGLE_PLAY_STORE_PACKAGE_NAME = "com.android.vending"
    const val PLAY_STORE_DETAILS_PREFIX = "market://details?id="
    const val PLAY_STORE_DETAILS_WEB_PREFIX =
        "https://play.google.com/store/apps/details?id="
    const val GOOGLE_PLAY_DEVELOPER_PREFIX =
        "https://play.google.com/store/apps/dev?id="
    const val SAMSUNG_APP_STORE_PACKAGE_NAME = "com.sec.android.app.samsungapps"
    const val SAMSUNG_APP_DETAILS_PREFIX = "samsungapps://ProductDetail/"
    const val SAMSUNG_APP_DETAILS_WEB_PREFIX = "samsungapps://ProductDetail/"
    const val SAMSUNG_APP_DIRECT_PREFIX = "samsungapps://SellerDetail/"

    /**
     * Mutates and returns the same intent, so callers may ignore the result; NEW_TASK is required
     * when starting an activity from a non-Activity context.
     */
    fun addNewTaskAlwaysFlag(intent: Intent): Intent {
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_INCLUDE_STOPPED_PACKAGES
        )

        return intent
    }

    fun getAppRatingUrlsByType(
        isSamsungDevice: Boolean,
        myPackageName: String,
    ): Triple<String, String, String> {
        return if (isSamsungDevice) {
            Triple(
                SAMSUNG_APP_STORE_PACKAGE_NAME,
                SAMSUNG_APP_DETAILS_PREFIX + myPackageName,
                SAMSUNG_APP_DETAILS_WEB_PREFIX + myPackageName,
            )
        } else {
            Triple(
                GOOGLE_PLAY_STORE_PACKAGE_NAME,
                PLAY_STORE_DETAILS_PREFIX + myPackageName,
                PLAY_STORE_DETAILS_WEB_PREFIX + myPackageName,
            )
        }
    }

    // Returns the app label, or null when the package is not installed
    fun getApplicationInfo(
        packageManager: PackageManager?,
        packageName: String,
    ): String? {
        // A null manager is reported the same as a missing package, so callers handle a single
        // null case.
        return if (packageManager == null) {
            null
        } else try {
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            packageManager.getApplicationLabel(appInfo).toString()
        } catch (e: Exception) {
            // NameNotFoundException for an uninstalled package ends here, as does any other
            // failure.
            null
        }
    }

    @SuppressLint("QueryPermissionsNeeded", "InlinedApi")
    fun openAppInStore(
        context: Context,
        appUrl: String,
        appWebUrl: String,
    ) {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse(appUrl)))
            addNewTaskAlwaysFlag(intent)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            openAppInWebStore(context, appWebUrl)
        } catch (e: Exception) {
            openAppInWebStore(context, appWebUrl)
        }
    }

    @SuppressLint("QueryPermissionsNeeded", "InlinedApi")
    fun openAppInWebStore(
        context: Context,
        appUrl: String,
    ) {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse(appUrl)))
            addNewTaskAlwaysFlag(intent)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Last step of the fallback chain: failures are only printed and the user sees no
            // message.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("QueryPermissionsNeeded", "InlinedApi")
    private fun openInPlayStore(
        context: Context,
        triple: Triple<String, String, String>,
    ) {
        try {
            // The branch is chosen by the substring "samsung" in the store package, which among
            // the shown constants only SAMSUNG_APP_STORE_PACKAGE_NAME contains.
            if (triple.first.contains("samsung")) {
                if (getApplicationInfo(
                        context.packageManager,
                        SAMSUNG_APP_STORE_PACKAGE_NAME
                    ) == null
                ) {
                    // A missing Galaxy Store ends here with a Toast; no fallback URI is tried.
                    showSnakeBarOrToast(
                        context,
                        R.string.samsung_store_not_enabled,
                    )
                } else {
                    try {
                        // No package is set, so any app handling the samsungapps scheme may take
                        // it.
                        val intent = Intent(Intent.ACTION_VIEW)
                        val appUri = Uri.parse(triple.second)
                        intent.data =
                            appUri
                        addNewTaskAlwaysFlag(intent)

                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        openAppInStore(context, triple.second, triple.third)
                    } catch (e: Exception) {
                        openAppInStore(context, triple.second, triple.third)
                    }
                }
            } else {
                // The Play Store's launch intent keeps its component, and its action and data are
                // overwritten so that activity views the third, web URI.
                val intent =
                    context.packageManager.getLaunchIntentForPackage(triple.first)
                // When the Play Store has no launch intent, for example because it is not
                // installed, nothing opens and no message is shown.
                if (intent != null) {
                    intent.action = Intent.ACTION_VIEW
                    val appUri = Uri.parse(triple.third)
                    intent.data =
                        appUri
                    addNewTaskAlwaysFlag(intent)

                    context.startActivity(intent)
                }
            }
        } catch (e: ActivityNotFoundException) {
            // Failures not caught by the inner try, including a failing Play Store start, retry
            // through openAppInStore with the in-store URI first.
            openAppInStore(context, triple.second, triple.third)
        } catch (e: Exception) {
            openAppInStore(context, triple.second, triple.third)
        }
    }

    fun openGooglePlayAppDirect(
        context: Context,
        appPackageName: String,
    ) {
        val uriList = getAppRatingUrlsByType(false, appPackageName)
        openInPlayStore(context, uriList)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun openGooglePlayDeveloper(
        context: Context,
        developerId: String,
    ) {
        val appExists = getApplicationInfo(
            context.packageManager,
            GOOGLE_PLAY_STORE_PACKAGE_NAME
        )
        if (appExists == null) {
            showSnakeBarOrToast(context, R.string.google_play_not_enabled)
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                addNewTaskAlwaysFlag(intent)
                val appUri =
                    Uri.parse("$GOOGLE_PLAY_DEVELOPER_PREFIX$developerId")
                intent.setData(appUri)
                // Restricting the intent to the Play Store keeps the https developer URI out of a
                // browser; if the store cannot handle it, ActivityNotFoundException follows.
                intent.setPackage(GOOGLE_PLAY_STORE_PACKAGE_NAME)

                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A missing handler and any other failure show different messages; both are
                // printed too.
                e.printStackTrace()
                showSnakeBarOrToast(
                    context,
                    R.string.problem_to_start_google_play,
                )
            } catch (e: Exception) {
                e.printStackTrace()
                showSnakeBarOrToast(context, R.string.google_play_not_enabled)
            }
        }
    }

    fun openSamsungAppDeveloperPortal(
        context: Context,
        developerId: String,
    ) {
        if (getApplicationInfo(context.packageManager, SAMSUNG_APP_STORE_PACKAGE_NAME) == null) {
            showSnakeBarOrToast(context, R.string.samsung_store_not_enabled)
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                addNewTaskAlwaysFlag(intent)
                val appUri = Uri.parse(SAMSUNG_APP_DIRECT_PREFIX + developerId)
                intent.setData(appUri)
                // The SellerDetail URI built from the developer id is limited to the Galaxy Store
                // package, as on the Play developer path.
                intent.setPackage(SAMSUNG_APP_STORE_PACKAGE_NAME)

                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                showSnakeBarOrToast(context, R.string.problem_to_start_samsung)
            } catch (e: Exception) {
                e.printStackTrace()
                showSnakeBarOrToast(context, R.string.samsung_store_not_enabled)
            }
        }
    }

    fun openSamsungGalaxyAppDirect(
        context: Context,
        appPackageName: String,
    ) {
        // Passing true selects the Samsung Triple, whose third URI uses the same samsungapps
        // scheme as the second.
        val uriList = getAppRatingUrlsByType(true, appPackageName)
        openInPlayStore(context, uriList)
    }

    /**
     * Always shows a short Toast; Toast.makeText needs a thread with a Looper, normally the main
     * thread.
     */
    fun showSnakeBarOrToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Resolves the string resource id through the context, then delegates to the String overload.
     */
    fun showSnakeBarOrToast(context: Context, message: Int) {
        showSnakeBarOrToast(context, context.getString(message))
    }

}
