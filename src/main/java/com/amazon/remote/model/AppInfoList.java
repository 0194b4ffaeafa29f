package com.amazon.remote.model;

import java.util.ArrayList;

/**
 * A list of apps, written to JSON as an array of AppInfo.
 **/
public class AppInfoList extends ArrayList<AppInfo> {
}
