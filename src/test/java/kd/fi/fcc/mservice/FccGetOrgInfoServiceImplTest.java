/*
 * Checks org lookup and tree building against an in-memory H2 database loaded once from classpath
 * scripts, comparing toString output that depends on map insertion order.
 */
package kd.fi.fcc.mservice;

import static org.junit.Assert.assertEquals;

import java.sql.Date;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

public class FccGetOrgInfoServiceImplTest {

    private final FccGetOrgInfoServiceImpl service = new FccGetOrgInfoServiceImpl();

    @BeforeClass
    public static void load() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the database alive after this connection closes, so FccDb's
        // later connections see the data; DATABASE_TO_LOWER gives lowercase row keys such as id.
        System.setProperty("fcc.db.url", "jdbc:h2:mem:fcc;DB_CLOSE_DELAY=-1;DATABASE_TO_LOWER=TRUE");
        // Only this connection runs INIT, the escaped semicolon running fcc.sql before data.sql.
        DriverManager.getConnection(System.getProperty("fcc.db.url")
                + ";INIT=RUNSCRIPT FROM 'classpath:fcc.sql'\\;RUNSCRIPT FROM 'classpath:data.sql'").close();
    }

    @Test
    public void orgInfo() {
        assertEquals("{N={id=2, number=N, name=N}}", service.getOrgInfoMap(new String[] {"N", "X"}).toString());
    }

    @Test
    public void treesByViewIdAndDimNumber() {
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", "1");
        param.put("viewId", "100001");
        param.put("checkDate", Date.valueOf("2026-01-01"));
        assertEquals("[4, 3]", service.getLeafOrgIdsFromMap(service.getOrgTreeMap(param)).toString());
        assertEquals("[4]", service.getLeafOrgIdsFromMap(service.getOrgTreeMap(1L, "01", Date.valueOf("2026-07-01"))).toString());
    }

    @Test
    public void treeWithoutPermissionCheck() {
        assertEquals("[4]", service.getLeafOrgIdsFromMap(service.getOrgTreeMap(4L, 100001L, false)).toString());
        assertEquals("[]", service.getLeafOrgIdsFromMap(new HashMap<>()).toString());
    }

    @Test
    public void batchTrees() {
        // Both the string "2" and the Long 4 are parsed; org 4 yields an empty map.
        assertEquals("{2={id=2, number=N, name=N, children=[{id=4, number=P, name=P, children=[]}]}, 4={}}",
                service.getOrgViewTree(Collections.singletonMap("orgIds", Arrays.asList("2", 4L))).toString());
    }
}
