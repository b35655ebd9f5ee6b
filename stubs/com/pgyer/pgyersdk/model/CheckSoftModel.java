// Stand-in for the pgyer update SDK's new-version description (an update service, not rebuilt; names per
// NAMES.md). The app reads none of its fields, and the stand-in service never reports a new version.
package com.pgyer.pgyersdk.model;

public class CheckSoftModel {
}
