package unnamed;

import com.soltarex.wepvuqbrvm.R;
import com.soltarex.wepvuqbrvm.init.App;

/**
 * Where the battery page's report button leads: the report_url setting in the resources.
 */
public final class ReportInfo {
    public static final ReportInfo INSTANCE = new ReportInfo();

    private ReportInfo() {
    }

    public final String getReportUrl() {
        return App.Companion.getAppContext().getString(R.string.report_url);
    }
}
