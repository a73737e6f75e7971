/*
 * Holds eleven named lists of Category values in one object, with a getter and setter per list and
 * a toString that prints them all. ProcedureGroupCodec and ProcedureGroupItemCodec cast the config
 * object they read to this type. No method copies a list: getters hand out the stored list and
 * setters store the one they are given.
 */
package com.sydetec.inspection.report;

import java.util.ArrayList;

public class FilmCatalog {
    /**
     * Every list starts empty rather than null, so a new catalog can be read or printed before any
     * setter runs.
     */
    private ArrayList<Category> procedures = new ArrayList<Category>();
    private ArrayList<Category> acceptanceCriterias = new ArrayList<Category>();
    private ArrayList<Category> artifacts = new ArrayList<Category>();
    private ArrayList<Category> techniques = new ArrayList<Category>();
    private ArrayList<Category> exposureMethods = new ArrayList<Category>();
    private ArrayList<Category> filmTypes = new ArrayList<Category>();
    private ArrayList<Category> filmSizeTypes = new ArrayList<Category>();
    private ArrayList<Category> filmDeliveredTypes = new ArrayList<Category>();
    private ArrayList<Category> statuses = new ArrayList<Category>();
    private ArrayList<Category> workStatuses = new ArrayList<Category>();
    private ArrayList<Category> qualifiedStatuses = new ArrayList<Category>();

    /**
     * Returns the stored list itself, so adding to it changes this catalog; every getter here
     * works the same way.
     */
    public ArrayList<Category> getProcedures(){
        return procedures;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show up here, and passing null
     * leaves the field null.
     */
    public void setProcedures(ArrayList<Category> procedures){
        this.procedures = procedures;
    }

    public ArrayList<Category> getAcceptanceCriterias(){
        return acceptanceCriterias;
    }

    public void setAcceptanceCriterias(ArrayList<Category> acceptanceCriterias){
        this.acceptanceCriterias = acceptanceCriterias;
    }

    public ArrayList<Category> getArtifacts(){
        return artifacts;
    }

    public void setArtifacts(ArrayList<Category> artifacts){
        this.artifacts = artifacts;
    }

    public ArrayList<Category> getTechniques(){
        return techniques;
    }

    public void setTechniques(ArrayList<Category> techniques){
        this.techniques = techniques;
    }

    public ArrayList<Category> getExposureMethods(){
        return exposureMethods;
    }

    public void setExposureMethods(ArrayList<Category> exposureMethods){
        this.exposureMethods = exposureMethods;
    }

    public ArrayList<Category> getFilmTypes(){
        return filmTypes;
    }

    public void setFilmTypes(ArrayList<Category> filmTypes){
        this.filmTypes = filmTypes;
    }

    public ArrayList<Category> getFilmSizeTypes(){
        return filmSizeTypes;
    }

    public void setFilmSizeTypes(ArrayList<Category> filmSizeTypes){
        this.filmSizeTypes = filmSizeTypes;
    }

    public ArrayList<Category> getFilmDeliveredTypes(){
        return filmDeliveredTypes;
    }

    public void setFilmDeliveredTypes(ArrayList<Category> filmDeliveredTypes){
        this.filmDeliveredTypes = filmDeliveredTypes;
    }

    public ArrayList<Category> getStatuses(){
        return statuses;
    }

    public void setStatuses(ArrayList<Category> statuses){
        this.statuses = statuses;
    }

    public ArrayList<Category> getWorkStatuses(){
        return workStatuses;
    }

    public void setWorkStatuses(ArrayList<Category> workStatuses){
        this.workStatuses = workStatuses;
    }

    public ArrayList<Category> getQualifiedStatuses(){
        return qualifiedStatuses;
    }

    public void setQualifiedStatuses(ArrayList<Category> qualifiedStatuses){
        this.qualifiedStatuses = qualifiedStatuses;
    }

    /**
     * Builds one line with an entry per list in field order, each starting with a space, wrapped
     * as name:[...] and followed by a comma, the last one too.
     */
    @Override
    public String toString(){
        // Each list is concatenated through its own toString, so an empty list prints as [] inside
        // the brackets: a fresh catalog starts " procedures:[[]], acceptanceCriterias:[[]]," and a
        // null list prints as null.
        return new StringBuffer()
            .append(" procedures:[" + getProcedures() + "],")
            .append(" acceptanceCriterias:[" + getAcceptanceCriterias() + "],")
            .append(" artifacts:[" + getArtifacts() + "],")
            .append(" techniques:[" + getTechniques() + "],")
            .append(" exposureMethods:[" + getExposureMethods() + "],")
            .append(" filmTypes:[" + getFilmTypes() + "],")
            .append(" filmSizeTypes:[" + getFilmSizeTypes() + "],")
            .append(" filmDeliveredTypes:[" + getFilmDeliveredTypes() + "],")
            .append(" statuses:[" + getStatuses() + "],")
            .append(" workStatuses:[" + getWorkStatuses() + "],")
            .append(" qualifiedStatuses:[" + getQualifiedStatuses() + "],")
            .toString();
    }
}
