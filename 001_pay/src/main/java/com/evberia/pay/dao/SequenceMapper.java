/*
 * Single-call MyBatis mapper returning a Long from its getSequence statement.
 */
package com.evberia.pay.dao;

public interface SequenceMapper {
    Long getSequence();
}
