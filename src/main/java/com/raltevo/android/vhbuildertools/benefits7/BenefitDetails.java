/*
 * Mutable holder for one benefit listing: its units, title and subtitle, paging numbers, a loaded
 * flag and a benefit history. Each field is set and read only through its plain accessor, with no
 * validation or derived values. The defaults are null, zero and false until a setter runs.
 */
package com.raltevo.android.vhbuildertools.benefits7;

import com.elvevo.app.models.response.BUs;
import com.elvevo.app.models.response.DO115;

public class BenefitDetails {

    private BUs units;
    private String title;
    private String subtitle;
    /**
     * Index of the page this holder describes; the holder does not check it against totalCount or
     * pageSize.
     */
    private int pageIndex;
    private int pageSize;
    private int totalCount;
    /**
     * Stays false until setLoaded(true) is called; nothing else here changes it.
     */
    private boolean loaded;
    private DO115.BenefitHistory benefitHistory;

    public DO115.BenefitHistory getBenefitHistory() {
        return benefitHistory;
    }

    public BUs getUnits() {
        return units;
    }

    public String getTitle() {
        return title;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setBenefitHistory(DO115.BenefitHistory benefitHistory) {
        this.benefitHistory = benefitHistory;
    }

    public void setUnits(BUs units) {
        this.units = units;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
