package com.sydetec.common.model.budget;

/**
 * Declares no members; implementing it places no method obligations on a class.
 */
public interface Tag{
}
