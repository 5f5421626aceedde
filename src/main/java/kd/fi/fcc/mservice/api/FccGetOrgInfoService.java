package kd.fi.fcc.mservice.api;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 获取组织的相关服务
 *
 */
public interface FccGetOrgInfoService {

    /**
     * 获取数据
     *
     * @param param
     * @return
     */
    Map<String ,Object> getData(Map<String ,Object> param);

    /**
     * 根据组织获取前财务相关组织信息（与引用服务中 orgName 一致）
     *
     * @param orgNumbers
     * @return
     */
    Map<String ,Object> getOrgInfoMap(String[] orgNumbers);

    /**
     * 根据组织获取前财务相关组织信息（与引用服务中 orgName 一致）
     *
     * @param orgNumbers
     * @return
     */
    Map<String ,Object> getOrgInfoMap(List<String> orgNumbers);

    /**
     * 获取批量业务单元，可访问到的下游物理组织树
     *
     * @param param
     * @return
     */
    Map<String ,Object> getOrgViewTree(Map<String ,Object> param);

    /**
     * 获取批量业务组织，可访问到的下游物理组织树
     *
     * @param orgIds
     * @return
     */
    Map<String ,Object> getOrgViewTreeByOrgIds(List<Long> orgIds);

    /**
     * 获取业务单元包含的物理组织树形列表，无业务单元访问权限时，不展示
     * Eg:
     *      param = new HashMap<String ,Object>();
     *      param.put("orgId",1318298787854103552L);
     *      param.put("dimNumber","01");
     *      param.put("checkDate",new Date());
     *
     * @param orgId
     * @param dimNumber
     * @param checkDate
     * @return
     */
    Map<String ,Object> getOrgTreeMap(Long orgId ,String dimNumber ,Date checkDate);

    /**
     * 获取业务单元包含的物理组织树形列表，无业务单元访问权限时，不展示
     * Eg:
     *      param = new HashMap<String ,Object>();
     *      param.put("orgId",1318298787854103552L);
     *      param.put("viewId",100001);
     *
     * @param orgId
     * @param viewId
     * @return
     */
    Map<String, Object> getOrgTreeMap(Long orgId, Long viewId);

    /**
     * 获取业务单元包含的物理组织树形列表
     * Eg:
     *      param = new HashMap<String ,Object>();
     *      param.put("orgId", "1318298787854103552");
     *      param.put("viewId", "100001");
     *      param.put("checkDate",new Date());
     *      param.put("isValidateOrgPerm",true);
     *
     * @param orgId
     * @param viewId
     * @param checkDate
     * @param isValidateOrgPerm
     * @return
     */
    Map<String, Object> getOrgTreeMap(Long orgId, String viewId, Date checkDate, Boolean isValidateOrgPerm);

    /**
     * 获取业务单元包含的物理组织树形列表
     * Eg:
     *      param = new HashMap<String ,Object>();
     *      param.put("orgId", 1318298787854103552);
     *      param.put("viewId", 100001);
     *      param.put("isValidateOrgPerm",true);
     *
     * @param orgId
     * @param viewId
     * @param isValidateOrgPerm
     * @return
     */
    Map<String, Object> getOrgTreeMap(Long orgId, Long viewId, Boolean isValidateOrgPerm);


    /**
     * 获取业务单元包含的物理组织树形列表
     * Eg:
     *      param = new HashMap<String ,Object>();
     *      param.put("orgId", "1318298787854103552");
     *      param.put("viewId", "100001");
     *      param.put("checkDate",new Date());
     *      param.put("isValidateOrgPerm",true);
     *
     * @param param
     * @return
     */
    Map<String, Object> getOrgTreeMap(Map<String, Object> param);


    /**
     * 获取物理组织树形列表中，所有末端节点的物理组织id
     *
     * @param orgTreeMap
     * @return
     */
    List<Long> getLeafOrgIdsFromMap(Map<String,Object> orgTreeMap);
}
