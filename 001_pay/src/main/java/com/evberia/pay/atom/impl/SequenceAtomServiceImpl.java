/*
 * Supplies sequence values by calling SequenceMapper.getSequence and refusing a null result.
 */
package com.evberia.pay.atom.impl;

import com.evberia.pay.atom.SequenceAtomService;
import com.evberia.pay.dao.SequenceMapper;
import com.evberia.pay.dao.po.Sequence;
import com.ohaotian.base.common.exception.ResourceException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * SequenceAtomService原子服务<br/>
 * 支付、退款流水号共用的序列 SEQ_PAY_ORDER
 * @see com.evberia.pay.atom.SequenceAtomService
 *
 */
@Service("sequenceAtomService")
public class SequenceAtomServiceImpl implements SequenceAtomService {

	@Autowired
	private SequenceMapper sequenceMapper;

	@Override
	public Long getSequence(Sequence sequence) {
		Long seq = sequenceMapper.getSequence();
		// A null from the mapper becomes a ResourceException with RSP_CODE_DAO_ERROR, so callers
		// receive either a non-null Long or an exception.
		if(seq == null){
			throw new ResourceException("RSP_CODE_DAO_ERROR", "取序列SEQ_PAY_ORDER下一个值失败！");
		}
		return seq;
	}
}
