package permissions

import android.app.Activity
import pub.devrel.easypermissions.EasyPermissions

/** The collage editor's runtime-permission answers, handed on to EasyPermissions. */
object PermissionHelper {
    interface Callback : EasyPermissions.PermissionCallbacks {
        override fun onPermissionsGranted(requestCode: Int, perms: List<String?>)
        override fun onPermissionsDenied(requestCode: Int, perms: List<String?>)
    }

    @JvmStatic
    fun onResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, receiver: Any) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver)
    }

    @JvmStatic
    fun somePermanentlyDenied(activity: Activity, perms: List<String?>): Boolean =
        EasyPermissions.somePermissionPermanentlyDenied(activity, perms.filterNotNull())
}
