package com.norrerel.medicalassistant.entity;

/**
 * Response of makemodelpdf; no caller reads a field of it.
 */
public class MakemodelpdfInfo {
}
