/*
 * Holds the parsed version-check response: a BaseEntity whose data wraps a single optional
 * latest_version. That entry carries the build number, the version name, the apk address, Chinese
 * and English notes, and the force flag.
 */
package com.ixmetra.saturn.activity;

import android.content.Context;

import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.util.LanguageUtil;

/**
 * Response of appversion/get_version_info. data.latest_version is null when there is no version
 * to offer.
 */
public class VersionEntiry extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wrapper under data. Callers must check getLatest_version for null before reading from it.
     */
    public static class DataBean {

        private VersionBean latest_version;

        public VersionBean getLatest_version() {
            return latest_version;
        }

        public void setLatest_version(VersionBean latest_version) {
            this.latest_version = latest_version;
        }

        /**
         * One offered version, made only of plain getters and setters plus the language-aware
         * notes.
         */
        public static class VersionBean {

            /**
             * Build number of the version, compared with the installed version code.
             */
            private int buildValue;
            /**
             * Human-readable version name kept as a string, separate from the integer buildValue.
             */
            private String version_num;
            /**
             * Download address of the apk.
             */
            private String url;
            /**
             * Update notes in Chinese. content_en holds the English text, and getContentByLanguage
             * picks between the two.
             */
            private String content;
            private String content_en;
            /**
             * "1" when the update may not be skipped.
             */
            private String is_force;

            /**
             * Chooses between content and content_en through LanguageUtil for the given context.
             */
            public String getContentByLanguage(Context context) {
                return LanguageUtil.getStringByLanguage(context, content, content_en);
            }

            public int getBuildValue() {
                return buildValue;
            }

            public void setBuildValue(int buildValue) {
                this.buildValue = buildValue;
            }

            public String getVersion_num() {
                return version_num;
            }

            public void setVersion_num(String version_num) {
                this.version_num = version_num;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getContent_en() {
                return content_en;
            }

            public void setContent_en(String content_en) {
                this.content_en = content_en;
            }

            /**
             * Returns the raw string, so a caller has to compare it with "1" instead of reading it
             * as a boolean.
             */
            public String getIs_force() {
                return is_force;
            }

            public void setIs_force(String is_force) {
                this.is_force = is_force;
            }
        }
    }
}
