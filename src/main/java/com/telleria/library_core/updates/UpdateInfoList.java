package com.telleria.library_core.updates;

import android.text.TextUtils;

import com.telleria.library_core.utils.Utils;

/**
 * Parsed form of a reply such as "runName={Update};forceUpdate={1}". Only the four keys read in
 * the constructor are parsed. UpdateURL, UpdateName and VersionCode are filled only through the
 * setters.
 */
public class UpdateInfoList {
    private String CmdName = "";		                //下载类型
    private String DownloadLink = "";		            //下载链接	
    private int ForceUpdate = 0;                        //是否强制下载
    private int ShowProgress = 0;                       //是否显示进度条
    private String UpdateURL = "";
    private String UpdateName = "";
    private int VersionCode = 0;
		
    public UpdateInfoList(String rxResult) {
        // Null or empty input leaves every field at its default.
        if (TextUtils.isEmpty(rxResult)) {
            return;
        }
        // Entries are split on ';', so a value that contains ';' is read as "". Unknown keys are
        // ignored, and a later duplicate key overwrites an earlier one.
        String rxTxt[] = rxResult.split(";");
        for (String txt : rxTxt) {
            if (txt.startsWith("runName")) {
                CmdName = gatValue(txt, "runName");
            }
            if (txt.startsWith("downloadLink")) {
                DownloadLink = gatValue(txt, "downloadLink");
            }	
            if (txt.startsWith("forceUpdate")) {
                ForceUpdate = Utils.parseIntOrDefault(gatValue(txt, "forceUpdate"), 0);//强制更新
            }
            if (txt.startsWith("showProgress")) {
                ShowProgress = Utils.parseIntOrDefault(gatValue(txt, "showProgress"), 0);//显示进度
            }
		}
	}

    /**
     * Returns the text between "key={" and the last '}' of the entry, so "runName={Update}" gives
     * "Update". An entry without "key={" or without a '}' after it gives "".
     */
    private String gatValue(String txt, String key) {
        String startTag = key + "={";
        int len = startTag.length();
        int nBegine = len + txt.indexOf(startTag);
        int nEnd = txt.lastIndexOf("}");	
        if (nBegine < len || nEnd < nBegine) {
            return "";
        }
        return txt.substring(nBegine, nEnd);
    }
		
    public String getCmdName() {
        return CmdName;
    }

    public String getDownloadLink() {
        return DownloadLink;
    }

    public String getDownloadURL() { //获取正确的下载链接
        // This is an exact, case-sensitive match. Any CmdName other than "Update" or "Download"
        // gives null.
        if (getCmdName().equals("Update")) //如果是更新APP的指令
            return getUpdateURL() + getUpdateName();
        else if (getCmdName().equals("Download"))
            return getDownloadLink();
        return null;
    }

    public int getForceUpdate() {
        return ForceUpdate;
    }

    public int getShowProgress() {
        return ShowProgress;
    }

    public String getUpdateName() {
        return UpdateName;
    }

    public String getUpdateURL() {
        return UpdateURL;
    }

    public int getVersionCode() {
        return VersionCode;
    }

    public void setUpdateName(String updateName) {
        UpdateName = updateName;
    }

    public void setUpdateURL(String updateURL) {
        UpdateURL = updateURL;
    }

    public void setVersionCode(int verCode) { //设置目标 VersionCode
        VersionCode = verCode;
    }

    @Override
    public String toString() {	
        // Writes the same format the constructor parses, so the four parsed fields survive a round
        // trip.
        return "runName={" + CmdName + "};" + 
        "downloadLink={" + DownloadLink + "};" + 
        "forceUpdate={" + ForceUpdate + "};" + 
        "showProgress={" + ShowProgress + "}";
    }
}
