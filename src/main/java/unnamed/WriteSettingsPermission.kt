package unnamed

import android.Manifest
import android.provider.Settings

class WriteSettingsPermission(permissionBuilder: PermissionRequestBuilder) : PermissionTask(permissionBuilder) {
    /**
     * Hands this task back to the builder to ask for WRITE_SETTINGS again.
     */
    public override fun requestAgain(permissions: List<String>) {
        builder.requestWriteSettings(this@WriteSettingsPermission)
    }

    /**
     * Every path ends with finish(); the builder's permission lists change only when target SDK is
     * below 23.
     */
    public override fun request() {
        if (builder.isWriteSettingsRequested()) {
            if (builder.targetSdkVersion() >= 23) {
                if (Settings.System.canWrite(builder.getActivity())) {//已授权
                    finish()
                } else {//未授权
                    finish()
                }
            } else {
                //低于 6.0 时直接视为已授予
                builder.grantedPermissions.add(Manifest.permission.WRITE_SETTINGS)
                builder.specialPermissions.remove(Manifest.permission.WRITE_SETTINGS)
                finish()
            }
        } else {
            finish()
        }
    }
}
