/*
 * Looks up organisations by number and builds organisation trees from fcc_orgview through FccDb,
 * keeping no state between calls. All tree requests end in tree, which may first demand an
 * fcc_orgperm row. It then loads the view rows valid at the check date and lets node nest them
 * under their parents. getLeafOrgIdsFromMap then walks such a tree for the ids of its childless
 * nodes.
 */
package kd.fi.fcc.mservice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kd.fi.fcc.mservice.api.FccGetOrgInfoService;

public class FccGetOrgInfoServiceImpl implements FccGetOrgInfoService {

    public Map<String, Object> getData(Map<String, Object> param) {
        return getOrgInfoMap((List<String>) param.get("orgNumbers"));
    }

    public Map<String, Object> getOrgInfoMap(String[] orgNumbers) {
        return getOrgInfoMap(Arrays.asList(orgNumbers));
    }

    public Map<String, Object> getOrgInfoMap(List<String> orgNumbers) {
        Map<String, Object> info = new LinkedHashMap<>();
        // The whole list is bound as one SQL array for any(?), and the Object cast stops varargs
        // from spreading it; unmatched numbers are absent from the result, and a repeated number
        // keeps its last row.
        for (Map<String, Object> row : FccDb.query("select id, number, name from fcc_orgview where number = any(?)", (Object) orgNumbers.toArray())) {
            info.put((String) row.get("number"), row);
        }
        return info;
    }

    public Map<String, Object> getOrgViewTree(Map<String, Object> param) {
        return getOrgViewTreeByOrgIds((List<Long>) param.get("orgIds"));
    }

    public Map<String, Object> getOrgViewTreeByOrgIds(List<Long> orgIds) {
        Map<String, Object> trees = new LinkedHashMap<>();
        // Ids are reparsed from their text, so strings like "2" work as well as Long values; each
        // tree uses dimension 01, the current time and the permission check.
        for (Object id : orgIds) {
            trees.put(String.valueOf(id), getOrgTreeMap(Long.valueOf(String.valueOf(id)), "01", new Date()));
        }
        return trees;
    }

    public Map<String, Object> getOrgTreeMap(Long orgId, String dimNumber, Date checkDate) {
        return tree(orgId, "dimnumber", dimNumber, checkDate, true);
    }

    public Map<String, Object> getOrgTreeMap(Long orgId, Long viewId) {
        return tree(orgId, "viewid", viewId, new Date(), true);
    }

    public Map<String, Object> getOrgTreeMap(Long orgId, String viewId, Date checkDate, Boolean isValidateOrgPerm) {
        return tree(orgId, "viewid", viewId, checkDate, isValidateOrgPerm);
    }

    public Map<String, Object> getOrgTreeMap(Long orgId, Long viewId, Boolean isValidateOrgPerm) {
        return tree(orgId, "viewid", viewId, new Date(), isValidateOrgPerm);
    }

    /**
     * Defaults apply only when a key is absent; viewId is passed on as text.
     */
    public Map<String, Object> getOrgTreeMap(Map<String, Object> param) {
        return getOrgTreeMap(Long.valueOf(String.valueOf(param.get("orgId"))), String.valueOf(param.get("viewId")),
                (Date) param.getOrDefault("checkDate", new Date()), (Boolean) param.getOrDefault("isValidateOrgPerm", true));
    }

    /**
     * Depth-first: a node with an empty children list is a leaf, while a map lacking a children
     * key, such as a permission-denied result, adds nothing.
     */
    public List<Long> getLeafOrgIdsFromMap(Map<String, Object> orgTreeMap) {
        List<Long> leafIds = new ArrayList<>();
        List<Map<String, Object>> children = (List<Map<String, Object>>) orgTreeMap.get("children");
        if (children != null) {
            for (Map<String, Object> child : children) {
                leafIds.addAll(getLeafOrgIdsFromMap(child));
            }
            if (children.isEmpty()) {
                leafIds.add((Long) orgTreeMap.get("id"));
            }
        }
        return leafIds;
    }

    private Map<String, Object> tree(Long orgId, String viewColumn, Object view, Date checkDate, Boolean isValidateOrgPerm) {
        // With validation on, an org with no fcc_orgperm row gets an empty map.
        if (isValidateOrgPerm && FccDb.query("select orgid from fcc_orgperm where orgid = ?", orgId).isEmpty()) {
            return new LinkedHashMap<>();
        }
        // viewColumn is always one of the overloads' literals; a row ending exactly at checkDate
        // is excluded.
        return node(orgId, FccDb.query("select id, number, name, parentid from fcc_orgview where " + viewColumn
                + " = ? and begindate <= ? and (enddate is null or enddate > ?)", view, checkDate, checkDate));
    }

    /**
     * Each call rescans every row: the row with this id becomes the node, losing parentid and
     * gaining the children list, which is attached by reference so children found earlier still
     * land in it. If no row matches, an empty map is returned and its children are dropped;
     * matching uses equals, so id types must agree.
     */
    private Map<String, Object> node(Object id, List<Map<String, Object>> rows) {
        Map<String, Object> node = new LinkedHashMap<>();
        List<Map<String, Object>> children = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (id.equals(row.get("id"))) {
                node = row;
                row.remove("parentid");
                row.put("children", children);
            } else if (id.equals(row.get("parentid"))) {
                children.add(node(row.get("id"), rows));
            }
        }
        return node;
    }
}
