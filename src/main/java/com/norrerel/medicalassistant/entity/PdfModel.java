package com.norrerel.medicalassistant.entity;

/**
 * Declared as a field in OpenPdfActivity but never used.
 */
public class PdfModel {
}
