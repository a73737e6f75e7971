package com.sydetec.inspection.report;

/**
 * Adds no fields; all of its state comes from MagneticParticleData.
 */
public class MagneticParticleTesting extends MagneticParticleData {

    public String toString(){
        StringBuffer buff = new StringBuffer();
        return buff.toString();
    }

}
