/*
 * Holds one available update's version code, version name, download URL and saved apk file name as
 * plain mutable fields, read and written through getters and setters with no checks, so a field
 * that is never set stays null or 0.
 */
package com.telleria.library_core.updates;

public class UpdateVersion {
    private int VerCode;
    private String DownloadURL;
    private String DownloadName;    // 下载后的apk 名字
    private String VerName;

    public String getDownloadName() {
        return DownloadName;
    }
    public String getDownloadURL() {
        return DownloadURL;
    }
    public int getVerCode() {
        return VerCode;
    }
    public String getVerName() {
        return VerName;
    }
    public void setDownloadName(String downloadName) {
        DownloadName = downloadName;
    }
    public void setDownloadURL(String downloadURL) {
        DownloadURL = downloadURL;
    }
    public void setVerCode(int verCode) {
        VerCode = verCode;
    }
    public void setVerName(String verName) {
        VerName = verName;
    }
}
