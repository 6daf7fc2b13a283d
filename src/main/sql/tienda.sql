-- The shop's database ("base externa") as the app reads and writes it, MySQL dialect.
-- Load: mariadb -uroot < src/main/sql/tienda.sql   (creates the database tienda and the user
-- the app connects with: inventario / inventario).

CREATE DATABASE IF NOT EXISTS tienda;
USE tienda;

-- the database version the app checks (Login, VersionSQLSERVER, MotivoDialogFragment)
CREATE TABLE IF NOT EXISTS appinventarioversion (
    aiv_nombre VARCHAR(20) NOT NULL
);

CREATE TABLE IF NOT EXISTS usuarios (
    usu_id INT PRIMARY KEY,
    usu_nombre VARCHAR(100) NOT NULL,
    usu_password VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS sucursales (
    suc_id INT PRIMARY KEY,
    suc_nombre VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS sucursalesterminales (
    suct_id INT PRIMARY KEY,
    suct_idsucursal INT NOT NULL,
    suct_numero INT NOT NULL,
    suct_letra VARCHAR(5) NOT NULL DEFAULT '',
    suct_observaciones VARCHAR(100) NOT NULL DEFAULT ''
);

CREATE TABLE IF NOT EXISTS almacenes (
    alm_id INT PRIMARY KEY,
    alm_idsucursal INT NOT NULL,
    alm_nombre VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS motivos (
    mot_id INT PRIMARY KEY,
    mot_descripcion VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS marcas (
    mar_id INT PRIMARY KEY,
    mar_nombre VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS monedas (
    mon_id INT PRIMARY KEY,
    mon_descripcion VARCHAR(50) NOT NULL
);

CREATE TABLE IF NOT EXISTS unidadesmedida (
    um_id INT PRIMARY KEY,
    um_descripcion VARCHAR(50) NOT NULL,
    um_impresion VARCHAR(20) NOT NULL DEFAULT '',
    um_clavesat VARCHAR(10) NOT NULL DEFAULT ''
);

CREATE TABLE IF NOT EXISTS clasificaciones (
    cla_id INT PRIMARY KEY,
    cla_nombre VARCHAR(100) NOT NULL
);

CREATE TABLE IF NOT EXISTS articulos (
    art_id INT PRIMARY KEY,
    art_codigo VARCHAR(50) NOT NULL,
    art_codigoalterno VARCHAR(50) NOT NULL DEFAULT '',
    art_nombre VARCHAR(200) NOT NULL,
    art_factor VARCHAR(20) NOT NULL DEFAULT '1',
    art_idfiltro1 INT NOT NULL DEFAULT 0,
    art_idfiltro2 INT NOT NULL DEFAULT 0,
    art_idmarca INT NOT NULL DEFAULT 0,
    art_idclavesat INT NOT NULL DEFAULT 0,
    art_combo BOOLEAN NOT NULL DEFAULT FALSE,
    art_paquete BOOLEAN NOT NULL DEFAULT FALSE,
    art_idpater INT NOT NULL DEFAULT 0,
    art_oferta BOOLEAN NOT NULL DEFAULT FALSE,
    art_idmoneda INT NOT NULL DEFAULT 0,
    art_idumc INT NOT NULL DEFAULT 0,
    art_idum INT NOT NULL DEFAULT 0,
    art_idum2 INT NOT NULL DEFAULT 0,
    art_idcla1 INT NOT NULL DEFAULT 0,
    art_idcla2 INT NOT NULL DEFAULT 0
);

-- prices per branch
CREATE TABLE IF NOT EXISTS sucursalesprecios (
    spre_idarticulo INT NOT NULL,
    spre_idsucursal INT NOT NULL,
    spre_tipocambio DECIMAL(18, 4) NOT NULL DEFAULT 1,
    spre_costopresentacion DECIMAL(18, 4) NOT NULL DEFAULT 0,
    spre_costounidadm1 DECIMAL(18, 4) NOT NULL DEFAULT 0,
    spre_margen DECIMAL(18, 4) NOT NULL DEFAULT 0,
    spre_preciom1 DECIMAL(18, 4) NOT NULL DEFAULT 0,
    PRIMARY KEY (spre_idarticulo, spre_idsucursal)
);

-- stock per warehouse
CREATE TABLE IF NOT EXISTS almacenesexistencias (
    exi_idarticulo INT NOT NULL,
    exi_idalmacen INT NOT NULL,
    exi_marcado BOOLEAN NOT NULL DEFAULT FALSE,
    exi_existencia DECIMAL(18, 4) NOT NULL DEFAULT 0,
    exi_nuevaexistencia DECIMAL(18, 4) NOT NULL DEFAULT 0,
    exi_diferencia DECIMAL(18, 4) NOT NULL DEFAULT 0,
    exi_existencia2 DECIMAL(18, 4) NOT NULL DEFAULT 0,
    exi_nuevaexistencia2 DECIMAL(18, 4) NOT NULL DEFAULT 0,
    exi_diferencia2 DECIMAL(18, 4) NOT NULL DEFAULT 0,
    PRIMARY KEY (exi_idarticulo, exi_idalmacen)
);

CREATE TABLE IF NOT EXISTS inventarios (
    inv_id INT AUTO_INCREMENT PRIMARY KEY,
    inv_fecha DATE NOT NULL,
    inv_idusuario INT NOT NULL,
    inv_nombreusuario VARCHAR(100) NOT NULL,
    inv_ajustepositivo DECIMAL(18, 4) NOT NULL,
    inv_ajustenegativo DECIMAL(18, 4) NOT NULL,
    inv_idsucursal INT NOT NULL,
    inv_sucursal VARCHAR(100) NOT NULL,
    inv_idalmacen INT NOT NULL,
    inv_almacen VARCHAR(100) NOT NULL,
    inv_idmotivo INT NOT NULL,
    inv_motivo VARCHAR(100) NOT NULL,
    inv_observaciones VARCHAR(500) NOT NULL,
    inv_fechacaptura DATETIME(3) NOT NULL
);

CREATE TABLE IF NOT EXISTS inventariosdetalle (
    inv_idinventario INT NOT NULL,
    inv_idarticulo INT NOT NULL,
    inv_codigo VARCHAR(50) NOT NULL,
    inv_codigoalterno VARCHAR(50) NOT NULL,
    inv_nombre VARCHAR(200) NOT NULL,
    inv_um VARCHAR(50) NOT NULL,
    inv_existencia DECIMAL(18, 4) NOT NULL,
    inv_ajuste DECIMAL(18, 4) NOT NULL,
    inv_nuevaexistencia DECIMAL(18, 4) NOT NULL,
    inv_costounitario DECIMAL(18, 4) NOT NULL,
    inv_um2 VARCHAR(50) NOT NULL,
    inv_existencia2 DECIMAL(18, 4) NOT NULL,
    inv_ajuste2 DECIMAL(18, 4) NOT NULL,
    inv_nuevaexistencia2 DECIMAL(18, 4) NOT NULL,
    inv_idmoneda INT NOT NULL,
    inv_ajustepositivo DECIMAL(18, 4) NOT NULL,
    inv_ajustenegativo DECIMAL(18, 4) NOT NULL,
    inv_idmarca INT NOT NULL,
    inv_idfiltro1 INT NOT NULL,
    inv_idfiltro2 INT NOT NULL,
    inv_sumresaju INT NOT NULL
);

-- the stock card
CREATE TABLE IF NOT EXISTS articuloscardex (
    artc_id INT AUTO_INCREMENT PRIMARY KEY,
    artc_idtemp BIGINT NOT NULL,
    artc_fecha DATETIME NOT NULL,
    artc_idmovimiento INT NOT NULL,
    artc_movimiento VARCHAR(50) NOT NULL,
    artc_idsucursal INT NOT NULL,
    artc_sucursal VARCHAR(100) NOT NULL,
    artc_idterminal INT NULL,
    artc_terminal VARCHAR(20) NOT NULL,
    artc_idusuario INT NOT NULL,
    artc_usuario VARCHAR(100) NOT NULL,
    artc_idcliente INT NOT NULL,
    artc_cliente VARCHAR(100) NOT NULL,
    artc_idticket INT NOT NULL,
    artc_ticket VARCHAR(50) NOT NULL,
    artc_idticketcancel INT NOT NULL,
    artc_ticketcancel VARCHAR(50) NOT NULL,
    artc_idfactura INT NOT NULL,
    artc_factura VARCHAR(50) NOT NULL,
    artc_idnotacredito INT NOT NULL,
    artc_notacredito VARCHAR(50) NOT NULL,
    artc_idcotizacion INT NOT NULL,
    artc_idcompra INT NOT NULL,
    artc_idinventario INT NOT NULL,
    artc_idtraspasoentrada INT NOT NULL,
    artc_idtraspasosalida INT NOT NULL,
    artc_idarticulo INT NOT NULL,
    artc_articulo VARCHAR(200) NOT NULL,
    artc_codigo VARCHAR(50) NOT NULL,
    artc_codigoalterno VARCHAR(50) NOT NULL,
    artc_umc VARCHAR(50) NOT NULL,
    artc_contenido VARCHAR(20) NOT NULL,
    artc_umv VARCHAR(50) NOT NULL,
    artc_clavesat VARCHAR(20) NOT NULL,
    artc_costo DECIMAL(18, 4) NOT NULL,
    artc_margen VARCHAR(20) NOT NULL,
    artc_precio VARCHAR(20) NOT NULL,
    artc_moneda VARCHAR(50) NOT NULL,
    artc_marca VARCHAR(100) NOT NULL,
    artc_cla1 VARCHAR(100) NOT NULL,
    artc_cla2 VARCHAR(100) NOT NULL,
    artc_existenciaanterior DECIMAL(18, 4) NOT NULL,
    artc_existenciaajuste DECIMAL(18, 4) NULL,
    artc_existenciafinal DECIMAL(18, 4) NULL,
    artc_existenciaanterior2 DECIMAL(18, 4) NOT NULL,
    artc_existenciaajuste2 DECIMAL(18, 4) NOT NULL,
    artc_existenciafinal2 DECIMAL(18, 4) NOT NULL,
    artc_compraumc VARCHAR(50) NOT NULL,
    artc_compracontenido VARCHAR(20) NOT NULL,
    artc_compraumv VARCHAR(50) NOT NULL,
    artc_compramoneda VARCHAR(50) NOT NULL,
    artc_compracosto VARCHAR(20) NOT NULL,
    artc_compracostoant VARCHAR(20) NOT NULL,
    artc_ventaprecio VARCHAR(20) NOT NULL,
    artc_ventaprecioant VARCHAR(20) NOT NULL,
    artc_idescala INT NOT NULL,
    artc_escala VARCHAR(50) NOT NULL,
    artc_escalaprecio VARCHAR(20) NOT NULL,
    artc_observaciones VARCHAR(500) NOT NULL,
    artc_enviado INT NOT NULL
);

-- the user the app connects with: it reads, writes the inventory and makes and runs the
-- procedure that MotivoDialogFragment builds
CREATE USER IF NOT EXISTS 'inventario'@'localhost' IDENTIFIED BY 'inventario';
CREATE USER IF NOT EXISTS 'inventario'@'%' IDENTIFIED BY 'inventario';
GRANT SELECT, INSERT, UPDATE, CREATE ROUTINE, ALTER ROUTINE, EXECUTE ON tienda.* TO 'inventario'@'localhost';
GRANT SELECT, INSERT, UPDATE, CREATE ROUTINE, ALTER ROUTINE, EXECUTE ON tienda.* TO 'inventario'@'%';
