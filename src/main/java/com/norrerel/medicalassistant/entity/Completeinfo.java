package com.norrerel.medicalassistant.entity;

/**
 * Response of registercompleteinfo; no field of it is read.
 */
public class Completeinfo {
}
