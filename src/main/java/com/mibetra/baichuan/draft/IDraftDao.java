/*
 * Read access to stored drafts, pending drafts and assembled view objects.
 */
package com.mibetra.baichuan.draft;

import java.util.List;

public interface IDraftDao {

	List<Draft> getDrafts();

	List<BaseVO> getBaseVOs();

	List<Draft> getPendingDrafts();

}
