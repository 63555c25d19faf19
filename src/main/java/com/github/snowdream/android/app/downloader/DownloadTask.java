/*
 * Carries one download task between the downloader, the unzip service and the database as a plain
 * bean with a getter and setter per field. It is Serializable so UnzipService can take it out of
 * an Intent extra. DownloadTaskDao fills and stores only id, the game id, progress, status and
 * gameZipPath; other code reads size for the space check, fileType to choose the kind of install,
 * and the game id as the key of unzips and task config.
 */
package com.github.snowdream.android.app.downloader;

import java.io.Serializable;
import java.util.List;

/**
 * The app's own bean for one download task: what was downloaded, where its archive lies, and how
 * far its unzip has come. crc_link_type_val is the game id.
 */
public class DownloadTask implements Serializable {
    /**
     * Row id in DownloadTaskDao; update matches the row by it, so it must come from findByGameId.
     */
    private long id;
    private String path;
    /**
     * Bytes the unpacked content needs; hasEnoughSpace asks for twice this when the archive must
     * fit too.
     */
    private long size;
    /**
     * Holds one of the Dtype names androidobb, androiddata or androidobbdata.
     */
    private String romType;
    /**
     * Holds MOD, APK or VIRTUAL as Dtype names; APKUtils compares it by exact name.
     */
    private String fileType;
    private String packageName;
    private String crc_link_type_val;
    private int _from_type;
    private String _from;
    private String keyword;
    private long duration;
    private int interrupt;
    /**
     * JSON that reads as an ExtBean.
     */
    private String ext;
    private String ext1;
    private List<String> tipBeans;
    private long zipCost;
    /**
     * Copied into the game's stored record by UtilsMy.updateTask.
     */
    private int progress;
    private int status;
    private String gameZipPath;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getRomType() {
        return romType;
    }

    public void setRomType(String romType) {
        this.romType = romType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCrc_link_type_val() {
        return crc_link_type_val;
    }

    public void setCrc_link_type_val(String crc_link_type_val) {
        this.crc_link_type_val = crc_link_type_val;
    }

    public int get_from_type() {
        return _from_type;
    }

    public void set_from_type(int _from_type) {
        this._from_type = _from_type;
    }

    public String get_from() {
        return _from;
    }

    public void set_from(String _from) {
        this._from = _from;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getInterrupt() {
        return interrupt;
    }

    public void setInterrupt(int interrupt) {
        this.interrupt = interrupt;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public List<String> getTipBeans() {
        return tipBeans;
    }

    public void setTipBeans(List<String> tipBeans) {
        this.tipBeans = tipBeans;
    }

    public long getZipCost() {
        return zipCost;
    }

    public void setZipCost(long zipCost) {
        this.zipCost = zipCost;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGameZipPath() {
        return gameZipPath;
    }

    public void setGameZipPath(String gameZipPath) {
        this.gameZipPath = gameZipPath;
    }
}
