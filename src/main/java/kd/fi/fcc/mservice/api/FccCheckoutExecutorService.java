package kd.fi.fcc.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 执行账套服务
 *
 */
public interface FccCheckoutExecutorService {

    /**
     *获取数据
     *
     * @param param
     * @return
     */
    Map<String,Object> getData(Map<String,Object> param);


    /**
     * 根据组织获取执行账套列表数据
     *
     * @param orgId,budgetSet
     * @return
     */
    Map<String, Object> getExecutorByGroup(Long orgId, List<Long> budgetSet);


}
