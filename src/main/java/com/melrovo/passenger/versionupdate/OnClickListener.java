/*
 * No-argument callback VersionUpdateTask fires once the update check or dialog ends.
 */
package com.melrovo.passenger.versionupdate;

public interface OnClickListener {
    public void onClick();
}
