/*
 * Declares one call that returns a Long for a Sequence argument; SequenceAtomServiceImpl
 * implements it.
 */
package com.evberia.pay.atom;

import com.evberia.pay.dao.po.Sequence;

public interface SequenceAtomService {

	public Long getSequence(Sequence sequence);

}
