/*
 * Groups string constants for a downloader: a package-name column and a selection that matches it
 * with one placeholder, provider name suffixes, click-id keys, and a nested annotation listing
 * supported host package names. Interface fields are implicitly public static final, so these are
 * compile-time constants inlined at each use.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface TTDownloaderConstants {

    public static final String packageNameColumn = "packagename";

    public static final String packageNameSelection = "packagename = ?";

    public static final String downloaderName = "TTDownloader";

    public static final String providerClassSuffix = ".downloadlib.addownload.TTDownloaderProvider";

    public static final String providerPathSuffix = ".provider";

    public static final String emptyString = "";

    public static final String clickIdKey = "clickid";

    public static final String downloadClickIdKey = "download_click_id";

    /**
     * SOURCE retention drops this annotation from class files, so it only groups the package-name
     * constants at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public static @interface SupportedHostPackages {

        public static final String ArticleLite = "com.ss.android.article.lite";

        public static final String DragonRead = "com.dragon.read";

        public static final String UgcLive = "com.ss.android.ugc.live";

        public static final String ArticleNews = "com.ss.android.article.news";

        public static final String UgcAweme = "com.ss.android.ugc.aweme";

        public static final String UgcAwemeLite = "com.ss.android.ugc.aweme.lite";

        public static final String ArticleVideo = "com.ss.android.article.video";

        public static final String Empty = "";
    }
}
