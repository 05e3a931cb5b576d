/*
 * Holds the list of gene-test packages one reply carries, each a Lists entry with its code, name,
 * text, link, small image and two prices; there are getters only, so app code reads the entries
 * but never changes them.
 */
package com.nordaria.taiyibao.model;

import java.util.List;

/**
 * The gene-test packages on sale.
 */
public class PackageClassificationInfo extends ErrorResponse {
    private List<Lists> list;

    public List<Lists> getList() {
        return list;
    }

    public static class Lists {
        private String geneproCode;
        private String geneproName;
        private String geneproContext;
        private String geneproLink;
        private String geneproLittleImg;
        /**
         * A number, unlike geneproOriginalPrice, which is kept as text; an entry whose price was
         * never filled reads 0.0.
         */
        private double geneproPrice;
        private String geneproOriginalPrice;

        public String getGeneproCode() {
            return geneproCode;
        }

        public String getGeneproName() {
            return geneproName;
        }

        public String getGeneproContext() {
            return geneproContext;
        }

        public String getGeneproLink() {
            return geneproLink;
        }

        public String getGeneproLittleImg() {
            return geneproLittleImg;
        }

        public double getGeneproPrice() {
            return geneproPrice;
        }

        public String getGeneproOriginalPrice() {
            return geneproOriginalPrice;
        }
    }
}
