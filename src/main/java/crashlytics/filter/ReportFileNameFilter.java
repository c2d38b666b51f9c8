/*
 * Adapts one of two static report-file checks in the persistence class to the FilenameFilter
 * interface, choosing between them by a kind code fixed at construction.
 */
package crashlytics.filter;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileNameFilter implements FilenameFilter {

    public final int kind;

    public ReportFileNameFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        // Kind 0 selects b, and every other value, including negatives, falls through to d.
        switch (kind) {
            case 0:
                return CrashlyticsReportPersistence.b(dir, name);
            default:
                return CrashlyticsReportPersistence.d(dir, name);
        }
    }
}
