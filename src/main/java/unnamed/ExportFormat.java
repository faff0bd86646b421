package unnamed;

/** File formats an export is written in; PDF_SMALL renders pages at 1080 px, PDF at 2160 px. */
public enum ExportFormat {
    PNG("png"), PDF("pdf"), PDF_SMALL("pdf");

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    public boolean isPdf() {
        return this == PDF || this == PDF_SMALL;
    }
}
