/*
 * Turns a version-check response into a download path and an update flag.
 */
package com.melrovo.passenger.versionupdate;

public interface IParseResult {
String parseString(String result);
boolean isUpdate();
}
