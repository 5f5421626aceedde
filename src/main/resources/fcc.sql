-- Stand-ins for the host platform's org views and org permissions.
create table fcc_orgview (viewid bigint, dimnumber varchar(20), id bigint, number varchar(50), name varchar(100), parentid bigint, begindate date, enddate date);
create table fcc_orgperm (orgid bigint);
