package com.norrerel.medicalassistant.entity;

/**
 * Response of fileupload; no caller reads a field of it.
 */
public class FileUrl {
}
