/*
 * Holds the PDF list that Gson fills from a pdfList array. Each entry has a display name and a
 * path that the adapter turns into a full address.
 */
package com.norrerel.medicalassistant.entity;

import java.util.List;

public class PdfInfo {
    private List<Pdf> pdfList;

    public List<Pdf> getPdfList() {
        return pdfList;
    }

    public void setPdfList(List<Pdf> pdfList) {
        this.pdfList = pdfList;
    }

    public static class Pdf {
        /**
         * pdfname : string
         * url : string (path relative to Url.BASE_URL)
         */

        private String pdfname;
        private String url;

        public String getPdfname() {
            return pdfname;
        }

        public void setPdfname(String pdfname) {
            this.pdfname = pdfname;
        }

        /**
         * The path is relative. CollectionDataDetailAdapter joins it to Url.BASE_URL by plain
         * concatenation, so a slash missing or doubled at the join ends up in the address as is.
         */
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
