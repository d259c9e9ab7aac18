package iq.ixnolio.smartschools.extra;

/**
 * States of an upload or download, each carrying a progress value that starts at 100 for FINISHED
 * and 0 for the rest.
 */
public enum UploadDownloadState {
    IDLE(0), STARTED(0), LOADING(0), FINISHED(100), FAILED(0), CANCELED(0);

    /**
     * Progress lives on the shared enum constant, so a value set through setProgress is seen by
     * every holder of that constant.
     */
    private float progress;

    UploadDownloadState(float progress) {
        this.progress = progress;
    }

    public  float getProgress() { return progress; }

    public  void setProgress(float progress) { this.progress = progress; }

    @Override
    public String toString() {
        return name();
    }

    /**
     * Matches a constant by name regardless of case, so "loading" gives LOADING; a string matching
     * no name throws IllegalArgumentException.
     */
    public static UploadDownloadState fromString(String value){
        value.toLowerCase();
        UploadDownloadState[] states = UploadDownloadState.values();

        for(UploadDownloadState state : states){
            if (state.name().equalsIgnoreCase(value)) {
                return state;
            }
        }
        throw new IllegalArgumentException("No value for "+value);
    }
}
