package kd.fi.fcc.mservice.api;

import java.util.List;
import java.util.Map;

/**
 * 获取结账任务信息服务
 *
 */
public interface FccGetCheckoutTaskService {

    /**
     * 获取跟随任务数量信息
     *
     * @param taskExecutorId
     * @return
     */
    Map<Long, Integer> getFollowTaskCntMap(Long taskExecutorId);

    /**
     * 获取前置任务的信息
     *
     * @param taskExecutorId
     * @return
     */
    Map<Long, List<Map<String, Object>>> getPreTaskInfoMap(Long taskExecutorId);

}
