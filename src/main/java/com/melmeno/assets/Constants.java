package com.melmeno.assets;

import com.melmeno.modals.JobsModal;

import java.util.ArrayList;

/**
 * The jobs of the last home list load, split by type: web jobs and the others.
 */
public class Constants {
    public static ArrayList<JobsModal> listwebJobList = new ArrayList<>();
    public static ArrayList<JobsModal> listmobileJobList = new ArrayList<>();
}
