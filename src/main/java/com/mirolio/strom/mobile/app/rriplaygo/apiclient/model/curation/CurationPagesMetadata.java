package com.mirolio.strom.mobile.app.rriplaygo.apiclient.model.curation;

/**
 * Metadata of one curation row; a loading item is a placeholder row shown while rows load.
 */
public class CurationPagesMetadata {
    private transient boolean loadingItem;

    public CurationPagesMetadata() {
    }

    public boolean isLoadingItem() {
        return loadingItem;
    }

    public void setLoadingItem(boolean loadingItem) {
        this.loadingItem = loadingItem;
    }
}
